/*
 * An exception whose message lists the given name, type, token value and public value.
 */
package com.selvoro.horizonclient.exceptions

class TokenNotValidException(name: String, type: String, value: String, publicValue: String?): Exception("Failed to get anonymous user: Name: $name. Type: $type Token: $value, Public value $publicValue")
