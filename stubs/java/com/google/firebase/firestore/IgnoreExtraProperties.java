// Stand-in for com.google.firebase.firestore.IgnoreExtraProperties (firebase-firestore, not served): class annotation.
package com.google.firebase.firestore;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Document fields without a matching property are skipped by toObject() (the stand-in always skips them). */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface IgnoreExtraProperties {
}
