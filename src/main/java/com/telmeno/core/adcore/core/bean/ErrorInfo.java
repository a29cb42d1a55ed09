/*
 * Mutable pair of an error code and a message. Code 3 with message timeout prints as 3:timeout.
 */
package com.telmeno.core.adcore.core.bean;

/** An ad error: code and message. */
public class ErrorInfo {
    private int code;
    private String message;

    public ErrorInfo() {
    }

    public ErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        // A null message is printed as the text null, so code 3 with no message gives 3:null.
        return code + ":" + message;
    }
}
