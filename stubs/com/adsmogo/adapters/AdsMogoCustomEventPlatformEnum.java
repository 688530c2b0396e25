/* Stand-in for AdsMogo's custom event platforms (outside code): the stand-in SDK has none. */
package com.adsmogo.adapters;

public enum AdsMogoCustomEventPlatformEnum {
}
