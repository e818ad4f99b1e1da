package app.network.api;

import com.daltezo.modsforminecraft.Mods.ui.Addons;

import java.util.List;

import k.b0.f_2;
import k.b0.t;
import k.d_2;

public interface AddonsApi {

    @f_2("addons")
    d_2<List<Addons>> fetchAddons(
            @t("q") String query,
            @t("page") String page,
            @t("sort") String sort
    );

}
