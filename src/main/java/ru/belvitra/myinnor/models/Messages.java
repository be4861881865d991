/*
 * Gson model for one message in a topic thread: topic id and title, author, date, text and a read
 * marker, all kept as strings exactly as the JSON sends them.
 */
package ru.belvitra.myinnor.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Messages {
    @Expose
    @SerializedName("topic_id")
    private String topic_id;
    @Expose
    @SerializedName("topic")
    private String topic;
    @Expose
    @SerializedName("author")
    private String author;
    @Expose
    @SerializedName("date_Message")
    private String date_Message;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * The read marker is a string rather than a boolean, so what it means depends on the values
     * the server sends.
     */
    @Expose
    @SerializedName("read_Mes")
    private String read_Mes;

    public String getTopic_id() {
        return topic_id;
    }

    public String getTopic() {
        return topic;
    }

    public String getAuthor() {
        return author;
    }

    public String getDate_Message() {
        return date_Message;
    }

    public String getMessage() {
        return message;
    }

    public String getRead_Mes() {
        return read_Mes;
    }
}
