package com.fpt.fptdigitaltools.features.security.domain.model

/**
 * Each code value is unique. They run without gaps from -1 to 41, so a new entry needs a fresh
 * value.
 */
enum class SafetyCodes(val code: Int) {
    /**
     * Errors
     */
    GENERIC_ERROR(-1),

    /**
     * OK is the only value returned by the shown checkers that means nothing was found.
     */
    OK(0),

    /*
     * APK Code Signature SafetyCodes
     */
    APK_SIGNATURE_ERROR(1),

    APK_SIGNATURE_LEGACY_ERROR(2),

    APK_SIGNATURE_DIGEST_ERROR(3),

    /**
     * Safetynet Codes
     */
    SAFETYNET_ATTESTATION_ERROR(4),
    SAFETYNET_BASIC_INTEGRATION_FAILED(5),
    SAFETYNET_CTS_FAILED(6),
    SAFETYNET_INVALID_JWT(7),
    SAFETYNET_NONCE_CHECK_FAILURE(8),
    SAFETYNET_PACKAGENAME_CHECK_FAILURE(9),
    SAFETYNET_EXPIRED_RESPONSE(10),
    SAFETYNET_DIGEST_CHECK_FAILURE(11),
    SAFETYNET_RESPONSE_INVALID(12),
    SAFETYNET_ATTESTATION_VALIDATION_GENERIC_ERROR(13),
    SAFETYNET_ATTESTATION_FAILED(14),

    /*
     * File and folder checks error codes
     */
    FORBIDDEN_FILE_FOUND(15),
    BASE_FOLDERS_WRITEABLE(16),
    BASE_FOLDERS_READABLE(17),

    /*
     * Package find error codes
     */
    FORBIDDEN_PACKAGE_HOLDER_FOUND(18),
    ROOT_ONLY_APP_FOUND(19),
    FORBIDDEN_PACKAGE_FOUND(20),
    FORBIDDEN_ACTIVITY_FOUND(21),

    /*
     * Other system errors
     */
    TEST_BUILD_TAG(22),
    INVALID_OTA_CERTS(23),

    /*
     * Superuser errors
     */
    SU_EXECUTABLE_FOUND(24),
    ROOT_PERMISSION_GRANTED(25),

    /*
     * Busybox errors
     */
    BUSYBOX_ACTIVITY_FOUND(26),
    BUSYBOX_EXECUTABLE_FOUND(27),
    BUSYBOX_EXECUTED(28),
    /**
     * This value sits between the busybox and IntegrityAPI groups and keeps the numbering
     * continuous.
     */
    TIMEOUT_EXPIRED(29),

    /**
     * IntegrityAPI Error
     */
    INTEGRITY_API_NOT_AVAILABLE(30),
    INTEGRITY_CANNOT_BIND_TO_SERVICE(31),
    INTEGRITY_GOOGLE_SERVER_UNAVAILABLE(32),
    INTEGRITY_INTERNAL_ERROR(33),
    INTEGRITY_NETWORK_ERROR(34),
    INTEGRITY_PLAY_SERVICES_NOT_FOUND(35),
    INTEGRITY_PLAY_STORE_ACCOUNT_NOT_FOUND(36),
    INTEGRITY_PLAY_STORE_NOT_FOUND(37),
    INTEGRITY_TOO_MANY_REQUESTS(38),

    /**
     * IntegrityAPI Response error
     */
    INTEGRITY_RESPONSE_INVALID_PACKAGE_NAME(39),
    INTEGRITY_RESPONSE_UNEVALUATED_APP(40),
    INTEGRITY_RESPONSE_UNSAFE_DEVICE(41);
}
