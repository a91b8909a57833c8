package com.fensazo.bookkeeping.widget.colorpicker;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field whose value is meant to be kept: classNS names the owner, permanent keeps it
 * beyond the current session. Nothing reads it yet.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Retain {

    /**
     * Has no default, so every use must name the owner.
     */
    String classNS();

    /**
     * False unless set.
     */
    boolean permanent() default false;
}
