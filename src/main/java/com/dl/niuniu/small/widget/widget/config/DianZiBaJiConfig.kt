/*
 * Widget config using only the fields and helpers of BaseConfig.
 */
package com.dl.niuniu.small.widget.widget.config

class DianZiBaJiConfig : BaseConfig()
