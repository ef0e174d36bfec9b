/*
 * Three plain fields with getters and setters, filled by Gson from keys of the same name.
 */
package com.fs.qpl.bean;

/**
 * A teacher's certificate; certificateType 1 to 4.
 */
public class TeacherCertsEntity {
    /**
     * Boxed, so it is null when its key is missing, and a switch on it then throws
     * NullPointerException. Values outside 1 to 4 match no case of such a switch.
     */
    private Integer certificateType;
    private String certificateName;
    private String photo;

    public Integer getCertificateType() {
        return certificateType;
    }

    public void setCertificateType(Integer certificateType) {
        this.certificateType = certificateType;
    }

    public String getCertificateName() {
        return certificateName;
    }

    public void setCertificateName(String certificateName) {
        this.certificateName = certificateName;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
