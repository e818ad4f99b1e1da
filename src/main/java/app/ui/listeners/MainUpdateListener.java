package app.ui.listeners;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.play.core.install.InstallState;
import com.daltezo.modsforminecraft.MCPE.Activity.MainActivity;
import com.daltezo.modsforminecraft.R;

import java.util.Objects;

import shared.ViewUtil;

/**
 * Watches install-state updates. State 11 shows an indefinite "Install" snackbar, state 4 is
 * ignored, and any other state is shown in a toast.
 */
public final class MainUpdateListener implements c.g.b.e.a.f.a_2 {
    public final MainActivity activity;

    public MainUpdateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Object state) {
        MainActivity host = activity;
        InstallState installState = (InstallState) state;
        Objects.requireNonNull(host);
        if (installState.c() == 11) {
            CharSequence snackText = "New app is ready!";
            int snackDuration = Snackbar.LENGTH_INDEFINITE;
            // The search for a snackbar parent starts at the window's root view and climbs through
            // View parents.
            View candidateView = host.findViewById(android.R.id.content).getRootView();
            ViewGroup parent = null;
            // Walk up to a CoordinatorLayout or the content frame to host the snackbar
            while (true) {
                if (candidateView instanceof CoordinatorLayout) {
                    parent = (ViewGroup) candidateView;
                    break;
                }
                // A FrameLayout is kept as a fallback, but the search goes on unless it is the
                // content frame. A CoordinatorLayout ends the search at once.
                if (candidateView instanceof FrameLayout) {
                    parent = (ViewGroup) candidateView;
                    if (candidateView.getId() == android.R.id.content) {
                        break;
                    }
                }
                if (candidateView != null) {
                    ViewParent vp = candidateView.getParent();
                    candidateView = vp instanceof View ? (View) vp : null;
                }
                if (candidateView == null) {
                    break;
                }
            }
            // If neither a CoordinatorLayout nor a FrameLayout was found, this throws instead of
            // showing the snackbar.
            if (parent == null) {
                throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
            }
            Context context = parent.getContext();
            LayoutInflater inflater = LayoutInflater.from(context);
            TypedArray attributes = context.obtainStyledAttributes(Snackbar.q);
            // The mtrl layout is used only when both style attributes resolve. -1 marks a missing
            // one, which falls back to the design layout.
            int firstResource = attributes.getResourceId(0, -1);
            int secondResource = attributes.getResourceId(1, -1);
            // The TypedArray must be recycled once both values are read.
            attributes.recycle();
            SnackbarContentLayout content = (SnackbarContentLayout) inflater.inflate(firstResource != -1 && secondResource != -1
                    ? R.layout.mtrl_layout_snackbar_include
                    : R.layout.design_layout_snackbar_include, parent, false);
            Snackbar snackbar = new Snackbar(context, parent, content, content);
            ((SnackbarContentLayout) snackbar.f.getChildAt(0)).getMessageView().setText(snackText);
            // With an indefinite duration the snackbar stays until it is dismissed or replaced.
            snackbar.h = snackDuration;
            MainNoopClickListener clickListener = new MainNoopClickListener(host);
            TextView actionView = ((SnackbarContentLayout) snackbar.f.getChildAt(0)).getActionView();
            CharSequence actionText = "Install";
            // The action text is a fixed non-empty string, so only the else branch runs.
            if (TextUtils.isEmpty(actionText)) {
                actionView.setVisibility(View.GONE);
                actionView.setOnClickListener(null);
                snackbar.s = false;
            } else {
                snackbar.s = true;
                actionView.setVisibility(View.VISIBLE);
                actionView.setText(actionText);
                actionView.setOnClickListener(new c.g.b.d.z.o(snackbar, clickListener));
            }
            ((SnackbarContentLayout) snackbar.f.getChildAt(0)).getActionView().setTextColor(host.getResources().getColor(R.color.purple_500));
            c.g.b.d.z.p manager = c.g.b.d.z.p.b();
            int duration = snackbar.i();
            c.g.b.d.z.p.b_2 callback = snackbar.p_2;
            // The manager's current and next records are shared state, so every read and write
            // happens under its lock.
            synchronized (manager.b) {
                // For the current snackbar: update the duration, drop pending messages for its
                // record, and schedule it again.
                if (manager.c(callback)) {
                    c.g.b.d.z.p.c_2 record = manager.d;
                    record.b = duration;
                    manager.c.removeCallbacksAndMessages(record);
                    manager.g(manager.d);
                } else {
                    // Otherwise store it as the next record, reusing the record if it is already
                    // queued.
                    if (manager.d(callback)) {
                        manager.e.b = duration;
                    } else {
                        manager.e = new c.g.b.d.z.p.c_2(duration, callback);
                    }
                    c.g.b.d.z.p.c_2 record = manager.d;
                    // The next record is promoted when there is no current record or
                    // manager.a(record, 4) returns false.
                    if (record == null || !manager.a(record, 4)) {
                        manager.d = null;
                        manager.h();
                    }
                }
            }
        } else if (installState.c() != 4) {
            // States other than 11 and 4 are shown as a long toast that includes the state number.
            Toast.makeText(host.getApplicationContext(), ViewUtil.builderOf("InstallStateUpdatedListener: state: ").append(installState.c()).toString(), Toast.LENGTH_LONG).show();
        }
    }
}
