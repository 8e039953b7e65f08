/*
 * Wraps a nullable code, passing an empty string upward when null.
 */
package com.branelor.auth.provider.data.remote.retrofit.models

class AuthorizationCodeDefaults(
    code: String?
): AuthInfoRequestDTO.AuthorizationCode(code.orEmpty())
