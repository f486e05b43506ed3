/*
 * Widget config that relies entirely on the fields of BaseConfig.
 */
package com.dl.niuniu.small.widget.widget.config

class MemorialDayConfig : BaseConfig()
