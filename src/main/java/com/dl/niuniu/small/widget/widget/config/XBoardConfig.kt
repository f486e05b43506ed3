package com.dl.niuniu.small.widget.widget.config

class XBoardConfig : BaseConfig()
