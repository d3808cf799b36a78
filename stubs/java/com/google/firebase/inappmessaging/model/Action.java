// Stand-in for com.google.firebase.inappmessaging.model.Action (firebase-inappmessaging, not served): only passed along by the code.
package com.google.firebase.inappmessaging.model;

/** What a tap on a message does. */
public class Action {
}
