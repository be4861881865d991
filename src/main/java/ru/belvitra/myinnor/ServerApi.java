/*
 * Declares the backend HTTP endpoints as Retrofit calls, implemented through
 * NetworkService.createService. GET endpoints place their arguments in the URL path, while POST
 * endpoints send a Map that the Gson converter serializes as the JSON body.
 */
package ru.belvitra.myinnor;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import ru.belvitra.myinnor.models.Connection;
import ru.belvitra.myinnor.models.ConnectionStatus;
import ru.belvitra.myinnor.models.Messages;
import ru.belvitra.myinnor.models.User;
import ru.belvitra.myinnor.models.isLogin;

public interface ServerApi {

    @GET("checkPhone/{phone}")
    Call<isLogin> checkPhone(@Path("phone") String phone);

    /**
     * Both login and type are substituted into the path, and Retrofit URL-encodes path values by
     * default.
     */
    @GET ("line_status/{login}/{type}")
    Call<Connection>getLineStatus(@Path("login") String login, @Path("type") String type);

    @GET("list_messages/{id}")
    Call<ArrayList<Messages>>getTopicMessages(@Path("id") int idTopic);

    /**
     * Raw Map bodies are not checked at compile time, so the caller decides the field names.
     */
    @POST("checkPassword")
    Call<isLogin> checkPassword(@Body Map body);

    @POST("connect_status")
    Call<ConnectionStatus>getConnectStatus(@Body Map body);

    @POST("apiUser")
    Call<User>getUser(@Body Map body);

    @POST("sendChange")
    Call<ServerResponse> sendChange(@Body Map body);
}
