/*
 * Declares three GET endpoints for Retrofit, each returning a list of Addons and paged by offset
 * and limit query values. Each method returns a Call, which the caller must execute or enqueue
 * itself.
 */
package app.api;

import com.daltezo.modsforminecraft.Mods.ui.Addons;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ModApi {

    /**
     * Sends the search text as q, along with the same paging values and the t value.
     */
    @GET("mods/search")
    Call<List<Addons>> searchModes(
            @Query("q") String query,
            @Query("offset") int offset,
            @Query("limit") int limit,
            @Query("t") String timestamp
    );

    /**
     * Same paging as the search, with no search text.
     */
    @GET("mods")
    Call<List<Addons>> fetchModes(
            @Query("offset") int offset,
            @Query("limit") int limit,
            @Query("t") String timestamp
    );

    /**
     * Every argument goes into the query string under the name shown.
     */
    @GET("objects")
    Call<List<Addons>> fetchMods(
            @Query("type") String type,
            @Query("offset") int offset,
            @Query("limit") int limit,
            @Query("a") int a,
            @Query("sort") String sort,
            @Query("tab") int tab,
            @Query("b") int b,
            @Query("version") String version,
            @Query("c") int c
    );

}
