/*
 * Lists the keys under which UserSettings keeps values, so callers name a stored setting by a
 * constant and not by a loose string.
 */
package com.dralenia.livetracking.Core.Utilities;

/**
 * Keys of the values stored by UserSettings. The constant name is the stored key, so renaming one
 * leaves its stored value unreadable.
 */
public enum PreferencesType {
    AccessToken,
    Channels,
    ClientCode,
    DeviceToken,
    DriverObj,
    LocationList,
    NeedLogin,
    SeletectLagunage,
    Service,
    Time,
    UserObj,
    isOutsource,
    lastLocation,
    pushToken,
    trackStatus
}
