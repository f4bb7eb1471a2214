package com.valratro.aqa.services.exceptions;

/**
 * A checked exception. Unlike the other exception types in this package, it declares a fixed
 * serialVersionUID.
 */
public class ServiceCommunicationException extends Exception {
    /**
     * Changing this value makes instances serialized earlier fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -1069317012737585222L;

    /**
     * Constructs a new <code>ServiceCommunicationException</code> with <code>null</code> as its detail message.
     */
    public ServiceCommunicationException() {
        super();
    }

    /**
     * Constructs a new <code>ServiceCommunicationException</code> with the specified detail message.
     *
     * @param message
     * 		the detail message which is saved for later retrieval by the <code>getMessage()</code> method
     */
    public ServiceCommunicationException(final String message) {
        super(message);
    }

    /**
     * Constructs a new <code>ServiceCommunicationException</code> with the specified detail message and cause.
     *
     * @param message
     * 		the detail message which is saved for later retrieval by the <code>getMessage()</code> method
     * @param cause
     * 		the cause (which is saved for later retrieval by the <code>getCause()</code> method). (A <code>null</code> value is permitted, and
     * 		indicates that the cause is nonexistent or unknown.)
     */
    public ServiceCommunicationException(final String message, final Throwable cause) {
        super(message, cause);
    }

    /**
     * Constructs a new <code>ServiceCommunicationException</code> with the specified cause and a detail message of <tt>(cause==null ?
     * null : cause.toString())</tt> (which typically contains the class and detail message of <tt>cause</tt>). This constructor is useful for
     * exceptions that are little more than wrappers for other throwables (for example, {@link java.security.PrivilegedActionException}).
     *
     * @param cause
     * 		the cause (which is saved for later retrieval by the <code>getCause()</code> method). (A <code>null</code> value is permitted, and
     * 		indicates that the cause is nonexistent or unknown.)
     */
    public ServiceCommunicationException(final Throwable cause) {
        super(cause);
    }

}
