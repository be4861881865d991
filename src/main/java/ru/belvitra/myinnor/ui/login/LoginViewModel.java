/*
 * Holds the login screen's two repository calls, the password check and the phone check, and hands
 * each caller the LiveData the Repository returns.
 */
package ru.belvitra.myinnor.ui.login;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.Map;

import ru.belvitra.myinnor.models.Repository;
import ru.belvitra.myinnor.models.isLogin;

public class LoginViewModel extends ViewModel {
    private MutableLiveData<isLogin> mutableItemLiveData;
    private MutableLiveData<isLogin> responseMutableLiveData;
    private Repository repository;
    public LoginViewModel(){

        // The fields are still null during construction, so this return is never taken and the
        // repository singleton is always fetched.
        if (mutableItemLiveData != null){ return;}
        repository = Repository.getInstance();
    }
    /**
     * Check password
     */
    public LiveData<isLogin> getResult(Map params){
        // Each call replaces the stored LiveData with a new one from the repository, so callers
        // must observe the returned instance.
        mutableItemLiveData = repository.checkPassword(params);
        return mutableItemLiveData;
    }
    /**
     * Check phone
     */
    public LiveData<isLogin> getSms(String phone){
        responseMutableLiveData = repository.checkPhone(phone);
        return responseMutableLiveData;
    }
}
