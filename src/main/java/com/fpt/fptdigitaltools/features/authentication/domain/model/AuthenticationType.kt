package com.fpt.fptdigitaltools.features.authentication.domain.model

/**
 * Who signs in. A dealer's sign-in page is steered to the dealers' domain by its domain hint.
 */
enum class AuthenticationType(val domainHints: String = "") {
    EMPLOYEE,
    DEALER("dealers.fpt.example")
}
