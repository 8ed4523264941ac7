// Stand-in for the Xiaomi mediation ad SDK, which no registry here serves: only what XiaomiAdapter calls.
package com.xiaomi.ad.mediation;

public class MMAdError {
    public int errorCode;
    public String errorMessage;
}
