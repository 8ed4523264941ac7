/*
 * Empty abstract base for analytics adapters; it declares no members.
 */
package com.ixdaro.analytics.adapter;

public abstract class AnalyticsBaseAdapter {

}
