package com.example.lenovo.weart.net;

/**
 * Every server answer: a result code (1 success, 2 the special "go on" answer, 0 failure, -1 a
 * missing or wrong token), a message for the user and the data of type T.
 */
public class ResponseEntity<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return msg;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "ResponseEntity{code=" + code + ", msg='" + msg + "', data=" + data + "}";
    }
}
