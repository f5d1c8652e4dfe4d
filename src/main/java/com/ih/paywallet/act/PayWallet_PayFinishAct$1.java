package com.ih.paywallet.act;
