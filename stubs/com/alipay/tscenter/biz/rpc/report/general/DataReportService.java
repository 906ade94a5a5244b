package com.alipay.tscenter.biz.rpc.report.general;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

/**
 * Stand-in for Alipay's device data report service (com.alipay.tscenter), which no registry
 * serves: sends the device data and returns the risk server's answer.
 */
public interface DataReportService {

    DataReportResult reportData(DataReportRequest request);
}
