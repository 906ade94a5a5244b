/*
 * Holds one domain with its certificate type as plain strings; Serializable lets whole instances
 * be written and read through Java object serialization.
 */
package com.jaldavan.common.bean;

import java.io.Serializable;

public class BaseDomainBean implements Serializable {

    private String domain;
    private String certificate_type;

    public String getCertificate_type() {
        return certificate_type;
    }

    public String getDomain() {
        return domain;
    }

    public void setCertificate_type(String certificate_type) {
        this.certificate_type = certificate_type;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }
}
