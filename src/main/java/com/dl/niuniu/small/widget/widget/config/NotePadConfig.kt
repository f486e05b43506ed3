/*
 * Widget config adding no fields or behavior to BaseConfig itself.
 */
package com.dl.niuniu.small.widget.widget.config

class NotePadConfig : BaseConfig()
