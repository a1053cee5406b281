package com.ixdeto.tools.pocketscanner.constant

/**
 * 证件类型
 * IDLicense,       身份证
 * IDBook,          户口本
 * Passport,        护照
 * DrivingLicense,  驾驶证
 * BankCard,        银行卡
 * BusinessLicense  营业执照
 */
enum class IDS {
    /**
     * valueOf() needs the exact case, e.g. "IDLicense", and "idlicense" fails.
     */
    IDLicense, IDBook, Passport, DrivingLicense, BankCard, BusinessLicense,
}
