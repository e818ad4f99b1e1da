/*
 * Retrofit endpoint that sends a GET to "addons" relative to the client's base URL, with q, page
 * and sort as query parameters. It returns the parsed list of Addons. Retrofit leaves out query
 * parameters passed as null.
 */
package app.network.api;

import com.daltezo.modsforminecraft.Mods.ui.Addons;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AddonsApi {

    @GET("addons")
    Call<List<Addons>> fetchAddons(
            @Query("q") String query,
            @Query("page") String page,
            @Query("sort") String sort
    );

}
