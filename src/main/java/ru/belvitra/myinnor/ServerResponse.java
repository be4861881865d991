package ru.belvitra.myinnor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to sendChange: whether the server did the change, and its message for the user.
 */
public class ServerResponse {
    @SerializedName("success")
    @Expose()
    private boolean success;

    @SerializedName("message")
    @Expose()
    private String message;

    /**
     * This is false when the reply has no success key.
     */
    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }
}
