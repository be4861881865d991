/*
 * Gson model for one support topic: id, title, date, row_class, three unread-state flags and the
 * nested list of Messages from list_messages.
 */
package ru.belvitra.myinnor.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Topics {
    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("topic")
    private String topic;

    @Expose
    @SerializedName("topic_Date")
    private String topic_Date;

    @Expose
    @SerializedName("row_class")
    private String row_class;

    @Expose
    @SerializedName("new_fromClient")
    private Boolean new_fromClient;

    @Expose
    @SerializedName("new_fromOperator")
    private Boolean new_fromOperator;

    @Expose
    @SerializedName("new_fromClient_no_answer")
    private Boolean new_fromClient_no_answer;

    @Expose
    @SerializedName("list_messages")
    private ArrayList<Messages> messages;

    /**
     * Unlike the two flag getters below, this one returns the raw Boolean, so null passes through.
     */
    public Boolean getNew_fromClient_no_answer() {
        return new_fromClient_no_answer;
    }

    public String getRow_class() {
        return row_class;
    }



    /**
     * Maps a missing flag to false so callers can unbox it safely; the result is true only when
     * the JSON sent true.
     */
    public Boolean getNew_fromClient() {
        return new_fromClient==null?false:new_fromClient;
    }

    public Boolean getNew_fromOperator() {
        return new_fromOperator == null? false:new_fromOperator;
    }

    public int getId() {
        return id;
    }

    public String getTopic() {
        return topic;
    }

    public String getTopic_Date() {
        return topic_Date;
    }

    public ArrayList<Messages> getMessages() {
        return messages;
    }
}
