/*
 * Holds a success flag and a message that are read only through getters, since nothing in this
 * class sets them.
 */
package valrivan.utap.interfaces;

public class ServerResponse {
    boolean success;
    String message;

    public boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
