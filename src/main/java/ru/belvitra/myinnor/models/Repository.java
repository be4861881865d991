/*
 * Network access layer that turns Retrofit calls into LiveData: each public method builds its
 * request, enqueues it asynchronously and at once returns a fresh MutableLiveData, which the
 * callback fills later. Callers must observe the returned object rather than read it right away,
 * because it holds no value until the response arrives. Some methods read the current contract and
 * login from ClientDoInApps, while others take their input as arguments. getInstance hands out one
 * shared instance, and every request goes through that instance's ServerApi, created by
 * NetworkService.
 */
package ru.belvitra.myinnor.models;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.belvitra.myinnor.ClientDoInApps;
import ru.belvitra.myinnor.NetworkService;
import ru.belvitra.myinnor.ServerApi;
import ru.belvitra.myinnor.ServerResponse;

public class Repository {

    /**
     * Shared instance returned by getInstance; null until the first call.
     */
    private static Repository repository;
    /**
     * Retrofit interface proxy built once per Repository and reused by every request method.
     */
    private ServerApi serverApi;
    private static String login;
    private static String dogovor;


    /**
     * Public, so callers can still create separate instances, each building its own ServerApi.
     */
    public Repository() {
        this.serverApi = NetworkService.createService(ServerApi.class);
    }

    /**
     * The first call creates the instance; later calls return that same object.
     */
    public static Repository getInstance(){
        if (repository==null){
            repository=new Repository();
        }
        return repository;
    }


    /**
     * Requests the user record for the current ClientDoInApps contract and login. On success the
     * parsed body is posted, and on a network or parse failure null is posted. On an HTTP error
     * status nothing is posted, so observers see no change.
     */
    public MutableLiveData<User> getUser(){

        // Values are read at call time, so the request uses whichever contract and login
        // ClientDoInApps holds at that moment.
        Map<String, String> data = new HashMap<>();
        data.put("dogovor", ClientDoInApps.dogovor);
        data.put("login", ClientDoInApps.login);

        MutableLiveData<User> userData=new MutableLiveData<>();

        serverApi.getUser(data).enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                System.out.println("....................."+response);
                if (response.isSuccessful()){
                    // setValue is only allowed on the main thread, so this relies on the callback
                    // arriving there.
                    userData.setValue(response.body());

                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                System.out.println("...........FAIL.........."+t);
                // Null signals failure to observers, who must null-check the value.
                userData.setValue(null);
            }
        });

        return userData;
    }

    /**
     * Same flow as getUser, but for the connection status: success posts the body, failure posts
     * null, and an HTTP error posts nothing.
     */
    public MutableLiveData<ConnectionStatus> getConnectionStatus(){

        Map<String, String> data = new HashMap<>();
        data.put("dogovor", ClientDoInApps.dogovor);
        data.put("login", ClientDoInApps.login);

        MutableLiveData<ConnectionStatus> userData=new MutableLiveData<>();

        serverApi.getConnectStatus(data).enqueue(new Callback<ConnectionStatus>() {
            @Override
            public void onResponse(Call<ConnectionStatus> call, Response<ConnectionStatus> response) {
                System.out.println("....................."+response);
                if (response.isSuccessful()){
                    userData.setValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<ConnectionStatus> call, Throwable t) {
                System.out.println("...........FAIL.........."+t);
                userData.setValue(null);
            }
        });

        return userData;
    }

    /**
     * Sends the caller's change map as given and posts exactly one ServerResponse per call. A
     * missing body, an HTTP error and a network failure each post the locally created
     * ServerResponse with success set to false; only a successful response with a body is passed
     * through.
     */
    public MutableLiveData<ServerResponse> sendClientChange(Map data){

        MutableLiveData<ServerResponse> result = new MutableLiveData<>();
        ServerResponse serverResponse = new ServerResponse();

        serverApi.sendChange(data)
                .enqueue(new Callback<ServerResponse>() {
                    @Override
                    public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {

                        // Checked before isSuccessful, so a 2xx reply with an empty body still
                        // counts as failure.
                        if (response.body()==null){
                            serverResponse.setSuccess(false);
                            System.out.println("ВСЕ ПРОШЛО НЕХОРОШО");
                            result.setValue(serverResponse);
                        } else if (response.isSuccessful()){
                                System.out.println("ВСЕ ПРОШЛО ХОРОШО");
                                result.setValue(response.body());
                        } else {
                            serverResponse.setSuccess(false);
                            result.setValue(serverResponse);
                            System.out.println("ВСЕ ПРОШЛО НЕХОРОШО" + response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<ServerResponse> call, Throwable t) {
                        serverResponse.setSuccess(false);
                        result.setValue(serverResponse);
                        System.out.println("ВСЕ ПРОШЛО НЕХОРОШО" + t);
                    }
                });

        return result;
    }

    /**
     * Submits the credentials in the caller's map and posts one isLogin result. Every failure path
     * posts a local isLogin whose success is the string server_error, so observers can tell a
     * server problem apart from the answer the server itself returns.
     */
    public MutableLiveData<isLogin> checkPassword(Map data){

        MutableLiveData<isLogin> result = new MutableLiveData<>();
        // One fallback object per call, filled by whichever failure branch runs; only one branch
        // runs per response.
        isLogin isLogin = new isLogin();

        serverApi.checkPassword(data)
                .enqueue(new Callback<isLogin>() {
                    @Override
                    public void onResponse(Call<isLogin> call, Response<isLogin> response) {

                        if (response.body()==null){
                            isLogin.setSuccess("server_error");
                            result.setValue(isLogin);
                        } else if (response.isSuccessful()){
                            result.setValue(response.body());
                        } else {
                            isLogin.setSuccess("server_error");
                            result.setValue(isLogin);
                            System.out.println("ВСЕ ПРОШЛО НЕХОРОШО" + response.message());
                        }

                    }

                    @Override
                    public void onFailure(Call<isLogin> call, Throwable t) {
                        isLogin.setSuccess("server_error");
                        result.setValue(isLogin);
                        System.out.println("ВСЕ ПРОШЛО НЕХОРОШО" + t);
                    }
                });

        return result;
    }

    /**
     * Same result handling as checkPassword, but the phone string is passed straight to the API
     * instead of a map.
     */
    public MutableLiveData<isLogin> checkPhone(final String phone){

        MutableLiveData<isLogin> result = new MutableLiveData<>();
        isLogin isLogin = new isLogin();

        serverApi.checkPhone(phone)
                .enqueue(new Callback<isLogin>() {
                    @Override
                    public void onResponse(Call<isLogin> call, Response<isLogin> response) {

                        if (response.body()==null){
                            isLogin.setSuccess("server_error");
                            System.out.println("ВСЕ ПРОШЛО НЕХОРОШО");
                            result.setValue(isLogin);
                        } else if (response.isSuccessful()){
                            System.out.println("ВСЕ ПРОШЛО ХОРОШО");
                            result.setValue(response.body());
                        } else {
                            isLogin.setSuccess("server_error");
                            result.setValue(isLogin);
                            System.out.println("ВСЕ ПРОШЛО НЕХОРОШО" + response.message());
                        }

                    }

                    @Override
                    public void onFailure(Call<isLogin> call, Throwable t) {
                        isLogin.setSuccess("server_error");
                        result.setValue(isLogin);
                        System.out.println("ВСЕ ПРОШЛО НЕХОРОШО" + t);
                    }
                });

        return result;
    }

    /**
     * Loads the messages of one topic by its id: success posts the list, a network failure posts
     * null, and an HTTP error posts nothing.
     */
    public MutableLiveData<ArrayList<Messages>> getTopicMessage(int topicId){

        MutableLiveData<ArrayList<Messages>> result=new MutableLiveData<>();

        serverApi.getTopicMessages(topicId).enqueue(new Callback<ArrayList<Messages>>() {
            @Override
            public void onResponse(Call<ArrayList<Messages>> call, Response<ArrayList<Messages>> response) {
                System.out.println("....................."+response);
                if (response.isSuccessful()){
                    // The body can itself be null on a successful empty reply, so observers may
                    // still receive null here.
                    result.setValue(response.body());

                }
            }

            @Override
            public void onFailure(Call<ArrayList<Messages>> call, Throwable t) {
                System.out.println("...........FAIL.........."+t);
                result.setValue(null);
            }
        });

        return result;
    }

    /**
     * Fetches the line status for the given login, with the second argument fixed to user. Posting
     * follows the getUser pattern: the body on success, null on failure and nothing on an HTTP
     * error.
     */
    public MutableLiveData<Connection> getLineStatus(String login){

        MutableLiveData<Connection> result=new MutableLiveData<>();

        serverApi.getLineStatus(login,"user").enqueue(new Callback<Connection>() {
            @Override
            public void onResponse(Call<Connection> call, Response<Connection> response) {
                System.out.println("....................."+response);
                if (response.isSuccessful()){
                    result.setValue(response.body());

                }
            }

            @Override
            public void onFailure(Call<Connection> call, Throwable t) {
                System.out.println("...........FAIL.........."+t);
                result.setValue(null);
            }
        });

        return result;
    }



}
