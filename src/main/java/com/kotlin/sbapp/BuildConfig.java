package com.kotlin.sbapp;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.kotlin.sbapp.bonus365";
  public static final String BUILD_TYPE = "php";
  public static final String BrandCode = "Bonus365";
  public static final int VERSION_CODE = 103;
  public static final String VERSION_NAME = "1.4.2";
  public static final String baseUrl = "https://clientapi.sportsapp.example";
  public static final String language = "en";
}
