/*
 * Widget config that adds nothing to the fields of BaseConfig.
 */
package com.dl.niuniu.small.widget.widget.config

class BearVoiceConfig : BaseConfig()
