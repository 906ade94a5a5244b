package com.alipay.tscenter.biz.rpc.report.general.model;

import java.util.Map;

/**
 * Stand-in for Alipay's device data report answer (com.alipay.tscenter), which no registry serves:
 * the fields that the app reads and sets.
 */
public final class DataReportResult {
    public boolean success;
    public String resultCode;
    public Map<String, String> resultData;
}
