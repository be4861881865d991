/*
 * Holds the user LiveData taken from the Repository singleton when constructed and exposes it
 * read-only through getUser for UI code to observe.
 */
package ru.belvitra.myinnor;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import ru.belvitra.myinnor.models.Repository;
import ru.belvitra.myinnor.models.User;

public class MainViewModel extends ViewModel {
    private MutableLiveData<User> userMutableLiveData;
    private Repository repository;

    public MainViewModel() {
        if (userMutableLiveData != null) return;
        repository = Repository.getInstance();
        userMutableLiveData = repository.getUser();
    }

    public LiveData<User> getUser() {
        return userMutableLiveData;
    }
}
