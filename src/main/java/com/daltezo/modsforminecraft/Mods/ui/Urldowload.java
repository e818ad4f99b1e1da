/*
 * Single callback that hands an implementer a link string and a second string.
 */
package com.daltezo.modsforminecraft.Mods.ui;

public interface Urldowload {

    void onClickitem(String link, String dis);

}
