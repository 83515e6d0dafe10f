/*
 * Stand-in for the JDK's removed com.sun.image.codec.jpeg.ImageFormatException. jcaptcha 1.0's
 * ImageCaptcha names it in a catch clause, so without it that class does not load on Java 17.
 */
package com.sun.image.codec.jpeg;

public class ImageFormatException extends RuntimeException {

    private static final long serialVersionUID = 1L;
}
