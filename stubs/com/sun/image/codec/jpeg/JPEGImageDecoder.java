/*
 * Stand-in for the JDK's removed com.sun.image.codec.jpeg.JPEGImageDecoder. jcaptcha 1.0's
 * ImageCaptcha.readObject names it, so without it that class does not load on Java 17. Nothing
 * implements it: captchas here stay in memory and are never deserialized.
 */
package com.sun.image.codec.jpeg;

import java.awt.image.BufferedImage;

public interface JPEGImageDecoder {

    BufferedImage decodeAsBufferedImage();
}
