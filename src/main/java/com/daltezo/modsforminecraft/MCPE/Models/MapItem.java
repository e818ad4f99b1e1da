/*
 * Describes one world entry in a list: a file, a title and a date, plus a readable age label built
 * from Android plural resources. The label is computed once, when setDateTime runs, against the
 * current clock. compareTo orders items by that date, oldest first.
 */
package com.daltezo.modsforminecraft.MCPE.Models;

import android.content.Context;

import com.daltezo.modsforminecraft.R;

import java.io.File;
import java.util.Date;

public class MapItem implements Comparable<MapItem>{

    private File mFile;
    private String Tittle;
    private String Time;
    private String generatedTime;
    private Context mContext;
    private Date dateTime;

    public MapItem(Context context) {
        this.mContext = context;
    }

    public Date getDateTime(){ return dateTime; }
    /**
     * Splits elapsed milliseconds into days, hours within the day and minutes within the hour. For
     * example, 3,720,000 ms gives days 0, hours 1 and minutes 2, so the hours label is used. At 45
     * minutes, hours is 0 and the minutes label is used. The label is not recomputed later.
     */
    public void setDateTime(Date dateTime){
        long diff = System.currentTimeMillis() - dateTime.getTime();
        int minutes = (int) ((diff / (1000 * 60)) % 60);
        int hours = (int) ((diff / (1000 * 60 * 60)) % 24);
        int days = (int) (diff / (1000 * 60 * 60 * 24));
        String label;
        if (days != 0) label = mContext.getResources().getQuantityString(R.plurals.days, days, days);
        else label = hours == 0 ? mContext.getResources().getQuantityString(R.plurals.minutes, minutes, minutes) :
                mContext.getResources().getQuantityString(R.plurals.hours, hours, hours);
        this.generatedTime = label;
        this.dateTime = dateTime;
    }

    /**
     * setFile must be called first; otherwise mFile is null and toString throws.
     */
    public String getFile() {
        return this.mFile.toString();
    }
    public void setFile(File file){
        this.mFile=file;
    }

    public String getTittle() {
        return this.Tittle;
    }

    public void setTittle(String generatedTitle) {
        this.Tittle = generatedTitle;
    }

    /**
     * Needs setDateTime to have run first; otherwise null is passed into the format string.
     */
    public String getTime(boolean isBackupItem) {
        String timeString;

        if (isBackupItem) timeString = mContext.getString(R.string.interface_backup_time, this.generatedTime);
        else timeString = mContext.getString(R.string.last_game, this.generatedTime);
        return timeString;
    }

    @Override
    public int compareTo(MapItem mapItem){
        // Both items need a date set, or this throws NullPointerException while sorting.
        return getDateTime().compareTo(mapItem.getDateTime());
    }
}
