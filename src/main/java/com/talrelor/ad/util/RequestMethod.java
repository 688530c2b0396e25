package com.talrelor.ad.util;

public enum RequestMethod {
	POST
}
