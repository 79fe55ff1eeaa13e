package com.lanletix.ota.event;

/**
 * Posted once a user has logged in.
 */
public class LoginEvent {
}
