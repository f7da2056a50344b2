/*
 * Wraps a single integer, the code, given once at construction; RxBus subscribers read it from the
 * public field.
 */
package unnamed;

/**
 * RxBus event carrying a back-end answer's code. StatusCodeInterceptor posts one for each code
 * that means the session has ended (1001, 1101 to 1199); MapViewModel then clears the login and
 * returns to the map.
 */
public class StatusCodeEvent {

    public int code;

    public StatusCodeEvent(int code) {
        this.code = code;
    }
}
