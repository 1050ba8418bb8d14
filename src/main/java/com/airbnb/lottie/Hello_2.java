/*
 * Empty abstract class whose only member is a public no-argument constructor for subclasses.
 */
package com.airbnb.lottie;

public abstract class Hello_2 {

    public Hello_2() {
    }
}
