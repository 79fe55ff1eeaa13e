package com.lanletix.ota.event;

/**
 * Posted once a new user is registered and logged in.
 */
public class RegisterEvent {
}
