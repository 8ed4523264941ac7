/*
 * Empty abstract base for SNS adapters; it declares no members.
 */
package com.ixdaro.sns.adapter;

public abstract class SNSBaseAdapter {

}
