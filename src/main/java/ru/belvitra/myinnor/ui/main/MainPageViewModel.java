/*
 * Activity-shared holder of the User and ConnectionStatus LiveData; init and getConnectionStatus
 * swap in instances supplied by the Repository singleton.
 */
package ru.belvitra.myinnor.ui.main;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import ru.belvitra.myinnor.models.ConnectionStatus;
import ru.belvitra.myinnor.models.Repository;
import ru.belvitra.myinnor.models.User;

public class MainPageViewModel extends ViewModel {
    private MutableLiveData<User> userMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<ConnectionStatus> csMutableLiveData = new MutableLiveData<>();
    private Repository repository;
    public MainPageViewModel(){

        // The field is initialised inline, so this check always returns early and the next line
        // never runs.
        if (userMutableLiveData != null){ return;}
        userMutableLiveData = new MutableLiveData<>();

    }
    public LiveData<User> getUser() {
        return userMutableLiveData;
    }
    public void sendData(User data) {
        userMutableLiveData.setValue(data);
    }
    /**
     * Replaces the user LiveData with the repository's. Observers attached through getUser before
     * this call stay on the old instance, so init must come first.
     */
    public LiveData<User> init(){
        repository = Repository.getInstance();
        userMutableLiveData = repository.getUser();
        return userMutableLiveData;
    }
    /**
     * Every call fetches a LiveData from the repository and stores it, replacing the previous one.
     */
    public LiveData<ConnectionStatus> getConnectionStatus() {
        repository = Repository.getInstance();
        csMutableLiveData = repository.getConnectionStatus();
        return csMutableLiveData;
    }
}
