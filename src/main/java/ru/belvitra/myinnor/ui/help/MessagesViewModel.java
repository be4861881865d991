/*
 * Hands each caller the LiveData that Repository returns for one topic's messages, keeping the
 * most recent one in a field.
 */
package ru.belvitra.myinnor.ui.help;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

import ru.belvitra.myinnor.models.Messages;
import ru.belvitra.myinnor.models.Repository;

public class MessagesViewModel extends ViewModel {

    private MutableLiveData<ArrayList<Messages>> messagesMutableLiveData;
    private Repository repository;

    public MessagesViewModel() {
        if (messagesMutableLiveData != null) {
            return;
        }
        repository = Repository.getInstance();
    }

    public LiveData<ArrayList<Messages>> getMessages(int topic_id) {
        // Each call replaces the stored LiveData with the repository's result; earlier observers
        // stay attached to the previous object.
        messagesMutableLiveData = repository.getTopicMessage(topic_id);
        return messagesMutableLiveData;
    }
}
