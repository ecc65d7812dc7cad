package com.jalsania.fantasy.sports.pro.model;

/**
 * Gson response body for the contest_by_code call. No caller reads the reply, so the class
 * declares no members and Gson skips every key.
 */
public class ModelDeepLink{
}
