/*
 * Adds a list of TeacherCertsEntity, held in the field named cert, to BaseEntity's members.
 */
package com.fs.qpl.bean;

import java.util.List;

public class TeacherCertsResponse extends BaseEntity{
    List<TeacherCertsEntity> cert;

    public List<TeacherCertsEntity> getCert() {
        return cert;
    }

    public void setCert(List<TeacherCertsEntity> cert) {
        this.cert = cert;
    }
}
