/*
 * Plain holder that pairs a phone number with a password for login.
 */
package com.dralenia.livetracking.Models.Api;

public class LoginCredentials {
    public String phone;
    public String password;
}
