/*
 * Names the two server setups the app can be pointed at.
 */
package com.dralenia.livetracking.Core.Utilities;

/**
 * Live selects the production hosts; Sandbox selects the alpha and sandbox hosts.
 */
public enum Environment {
    Live, Sandbox
}
