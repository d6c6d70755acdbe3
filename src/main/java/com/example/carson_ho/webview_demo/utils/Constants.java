/*
 * Holds the company name, contact email and update date that the terms text must contain, as
 * YssmTest checks.
 */
package com.example.carson_ho.webview_demo.utils;

/**
 * Values that Yssm embeds in the privacy terms.
 */
public class Constants {
    public static final String Company = "示例科技有限公司";
    public static final String Email = "privacy@example.com";
    public static final String Date = "2026-08-01";
}
